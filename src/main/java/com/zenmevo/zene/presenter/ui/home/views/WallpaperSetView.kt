/*
 * Builds a wallpaper editor: a blurred full-screen copy of the image at URL s sits behind a pinch,
 * pan and rotate copy of the same image, and any artist images the user adds are stacked on top,
 * each with its own transform. While any layer is being moved, ManipulateImage reports it through
 * doTouch, and WallpaperSetView hides the settings bar. The edited options hide the bar, capture
 * the editor's window region into a bitmap and give it to WallpaperManager. The whole-image
 * options pass the URL straight to UtilsWallpaperImage. Extra images come from ArtistsViewModel,
 * which searches the artists stored in DataStorageManager, and are picked in a three-column
 * dialog.
 */
package com.zenmevo.zene.presenter.ui.home.views

import android.app.Activity
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.widget.ImageView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zenmevo.zene.R
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.presenter.theme.blackColor
import com.zenmevo.zene.presenter.theme.mainColor
import com.zenmevo.zene.presenter.ui.SmallIcons
import com.zenmevo.zene.presenter.ui.TextSemiBold
import com.zenmevo.zene.presenter.ui.TextThin
import com.zenmevo.zene.presenter.util.UiUtils
import com.zenmevo.zene.presenter.util.UtilsWallpaperImage
import com.zenmevo.zene.utils.FirebaseEvents
import com.zenmevo.zene.viewmodel.ArtistsViewModel
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Draws the editable layers and writes their on-screen rectangle into composableBounds for the
 * capture step; doTouch receives true when a gesture starts on any layer and false when it ends.
 */
@Composable
fun ManipulateImage(
    composableBounds: MutableState<Rect?>, s: String, list: List<String>, doTouch: (Boolean) -> Unit
) {
    var scale by remember { mutableFloatStateOf(1f) }
    var rotation by remember { mutableFloatStateOf(0f) }
    var offset by remember { mutableStateOf(Offset.Zero) }

    // Each callback delivers a change since the last event, so zoom is multiplied and pan and
    // rotation are added; for example, pinches of 1.2 and then 1.5 leave scale at 1.8 times the
    // starting value.
    val state = rememberTransformableState { zoomChange, panChange, rotationChange ->
        scale *= zoomChange
        rotation += rotationChange
        offset += panChange
    }

    Box(
        Modifier
            .fillMaxSize()
            .background(blackColor)
            .onGloballyPositioned { coordinates ->
                composableBounds.value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    coordinates.boundsInWindow()
                } else {
                    coordinates.boundsInRoot()
                }
            },
    ) {
        AndroidView(factory = { ctx ->
            ImageView(ctx).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                // CENTER_CROP makes the blurred backdrop cover the whole box, so no bare
                // background shows behind the transformed image when it is shrunk or moved.
                Glide.with(ctx).load(s).apply(RequestOptions.bitmapTransform(BlurTransformation(85, 3))).into(this)
            }
        }, modifier = Modifier.fillMaxSize())

        // graphicsLayer comes before transformable in the chain, so the drawing is scaled, moved
        // and rotated while the gestures are still detected on the full-size box.
        AsyncImage(s, "", Modifier
                .graphicsLayer(
                    scaleX = scale, scaleY = scale, translationX = offset.x, translationY = offset.y, rotationZ = rotation
                )
                .transformable(state = state)
                .fillMaxSize(),)

        // Each added image gets its own remembered transform, tied to its position in this loop;
        // because the shown code only appends to the list, images already placed keep their state
        // when a new one is added.
        list.forEach {
            var scaleItem by remember { mutableFloatStateOf(1f) }
            var rotationItem by remember { mutableFloatStateOf(0f) }
            var offsetItem by remember { mutableStateOf(Offset.Zero) }
            val stateItem = rememberTransformableState { zoomChange, panChange, rotationChange ->
                scaleItem *= zoomChange
                rotationItem += rotationChange
                offsetItem += panChange
            }
            AsyncImage(it, "", Modifier
                    .graphicsLayer(
                        scaleX = scaleItem, scaleY = scaleItem, translationX = offsetItem.x, translationY = offsetItem.y, rotationZ = rotationItem
                    )
                    .transformable(state = stateItem)
                    .fillMaxSize(),)
            // The effect restarts each time isTransformInProgress changes, so the caller gets one
            // true when a gesture begins and one false when it ends.
            LaunchedEffect(stateItem.isTransformInProgress) {
                doTouch(stateItem.isTransformInProgress)
            }
        }
    }

    // Runs once on the first composition, so the main image opens zoomed to 2.5 times its size and
    // the open event is logged only once.
    LaunchedEffect(Unit) {
        scale = 2.5f
        FirebaseEvents.registerEvent(FirebaseEvents.FirebaseEvent.OPENED_WALLPAPER_SET)
    }

    LaunchedEffect(state.isTransformInProgress) {
        doTouch(state.isTransformInProgress)
    }
}

@Composable
fun WallpaperSetView(s: String) {
    val artistsViewModel = hiltViewModel<ArtistsViewModel>()
    val coroutineScope = rememberCoroutineScope()
    val composableBounds = remember { mutableStateOf<Rect?>(null) }
    val settingsVisible = remember { mutableStateOf(false) }
    // Separate from settingsVisible so the capture can remove the bar completely, whatever the
    // gesture state is.
    val settingsVisibleForce = remember { mutableStateOf(true) }
    val addMoreImageDialog = remember { mutableStateOf(false) }
    val list = remember { mutableStateListOf<String>() }
    val density = LocalDensity.current
    val view = LocalView.current
    // The cast throws unless this screen is hosted directly in an Activity; the Activity's window
    // is needed for PixelCopy.
    val activity = LocalContext.current as Activity
    // Both strings are read during composition because stringResource cannot be called from the
    // click lambda or the coroutine.
    val pleaseWait = stringResource(R.string.please_wait_setting_wallpaper)
    val wallpaperSet = stringResource(R.string.wallpaper_set_successfully)

    Box(Modifier.fillMaxSize().background(blackColor)) {
        ManipulateImage(composableBounds, s, list) {
            settingsVisible.value = it
        }
        if (settingsVisibleForce.value) {
            // The bar is shown only while no layer is being transformed.
            AnimatedVisibility(
                !settingsVisible.value, Modifier.align(Alignment.BottomCenter), enter = slideInVertically(initialOffsetY = { -with(density) { 40.dp.roundToPx() } }).plus(
                    expandVertically(expandFrom = Alignment.Top)
                ).plus(fadeIn(initialAlpha = 0.3f)), exit = slideOutVertically().plus(shrinkVertically()).plus(fadeOut())
            ) {
                ImageViewSettingsBar(s, {
                    addMoreImageDialog.value = true
                }) {
                    UiUtils.toast(pleaseWait)
                    coroutineScope.launch {
                        // hide the settings bar so it is not part of the captured image
                        settingsVisibleForce.value = false
                        // Waiting lets the recomposition without the bar be laid out and drawn
                        // before the pixels are read.
                        delay(1000)
                        val bitmap = setWallpaperBitmap(composableBounds, activity, view, s, it)
                        // The bar returns only after a further second, so it does not reappear
                        // while the copy is still in progress.
                        delay(1000)
                        settingsVisibleForce.value = true
                        if (bitmap != null) {
                            val wallpaperManager = WallpaperManager.getInstance(activity)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // true comes from the lock-screen button and false from the home
                                // button; the null crop hint uses the whole bitmap, and true
                                // allows the wallpaper to be backed up.
                                val flag = if (it) WallpaperManager.FLAG_LOCK else WallpaperManager.FLAG_SYSTEM
                                wallpaperManager.setBitmap(bitmap, null, true, flag)
                            } else {
                                wallpaperManager.setBitmap(bitmap)
                            }
                            UiUtils.toast(wallpaperSet)
                        }
                    }
                    setWallpaperBitmap(composableBounds, activity, view, s, it)
                }
            }
        }
    }

    // Keyed on Unit, so this runs once per entry into the screen; it skips the search when the
    // view model already holds more than two images.
    LaunchedEffect(Unit) {
        if (artistsViewModel.artistsImages.size > 2) {
            return@LaunchedEffect
        }
        // Artist names are split on both commas and ampersands; for example "A, B & C" becomes
        // "A", " B " and " C", with the spaces kept, and missing stored data gives an empty list.
        val artists = DataStorageManager.musicPlayerData.first()?.v?.artists?.split(",", "&") ?: emptyList()
        artistsViewModel.searchUsers(artists)
    }

    // The dialog returns a URL when a picture is tapped and null when it is dismissed; either way
    // it closes, and only a URL adds a new layer.
    if (addMoreImageDialog.value) {
        ImageSearchDialog {
            if (it != null) {
                list.add(it)
            }
            addMoreImageDialog.value = false
        }
    }
}

/**
 * Returns null if no bounds have been measured yet; otherwise it sizes the bitmap from the bounds,
 * truncating each float, so 1080.6 by 2340.2 gives 1080 by 2340 pixels.
 */
private fun setWallpaperBitmap(
    composableBounds: MutableState<Rect?>, activity: Activity, view: View, s: String, it: Boolean
): Bitmap? {
    var screenshot: Bitmap? = null
    val bounds = composableBounds.value ?: return screenshot
    try {
        val bitmap = Bitmap.createBitmap(
            bounds.width.toInt(), bounds.height.toInt(), Bitmap.Config.ARGB_8888
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val rect = android.graphics.Rect(
                bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt()
            )

            // Copies the window pixels inside rect into the bitmap; the completion callback is an
            // empty lambda posted on the main looper.
            PixelCopy.request(
                activity.window, rect, bitmap, {}, Handler(Looper.getMainLooper())
            )
        } else {
            val canvas = Canvas(bitmap)
            // Shifting by minus left and minus top moves the captured region to the bitmap's
            // origin before the whole root view is drawn into it.
            canvas.translate(
                -bounds.left, -bounds.top
            )
            view.draw(canvas)
            // Detaches the bitmap from the canvas so later drawing cannot reach it.
            canvas.setBitmap(null)
        }
        screenshot = bitmap
    } catch (_: Exception) {
        if (it) UtilsWallpaperImage(s).lockScreenWallpaper()
        else UtilsWallpaperImage(s).homeScreenWallpaper()
    }
    return screenshot
}

/**
 * Turning off usePlatformDefaultWidth lets the dialog fill the screen; each cell is a third of the
 * screen width, so three fit across a row.
 */
@Composable
fun ImageSearchDialog(close: (String?) -> Unit) {
    val artistsViewModel = hiltViewModel<ArtistsViewModel>()
    val imageWidth = LocalConfiguration.current.screenWidthDp / 3
    Dialog(
        onDismissRequest = {
            close(null)
        }, properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        Surface(
            modifier = Modifier.fillMaxSize(), shape = RoundedCornerShape(16.dp), color = Color.Black
        ) {
            LazyVerticalGrid(GridCells.Fixed(3), Modifier.fillMaxSize()) {
                items(artistsViewModel.artistsImages) { image ->
                    AsyncImage(image, "", Modifier
                        .size(imageWidth.dp)
                        .clickable { close(image) })
                }
            }
        }
    }
}

/**
 * Calls set(false) for the home screen and set(true) for the lock screen, and doMore to open the
 * image dialog. The two whole-image buttons bypass capture entirely and show the success toast
 * before calling UtilsWallpaperImage.
 */
@Composable
fun ImageViewSettingsBar(
    s: String, doMore: () -> Unit, set: (Boolean) -> Unit
) {
    val wallpaperSet = stringResource(R.string.wallpaper_set_successfully)
    Column(
        Modifier
            .padding(8.dp)
            .padding(bottom = 25.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(mainColor)
    ) {
        Spacer(modifier = Modifier.height(15.dp))
        TextSemiBold(
            stringResource(R.string.pin_with_finger_for_wallpaper), Modifier.fillMaxWidth(), true, size = 12
        )
        Spacer(modifier = Modifier.height(20.dp))
        Row(
            Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            ListOfActionButton(
                R.drawable.ic_wallpaper_1, stringResource(R.string.set_edited_image_as_home_screen_wallpaper)
            ) {
                FirebaseEvents.registerEvent(FirebaseEvents.FirebaseEvent.SET_IMAGE_AS_WALLPAPER_HOME)
                set(false)
            }
            ListOfActionButton(
                R.drawable.ic_screen_lock, stringResource(R.string.set_edited_image_as_lock_screen_wallpaper)
            ) {
                FirebaseEvents.registerEvent(FirebaseEvents.FirebaseEvent.SET_IMAGE_AS_WALLPAPER_LOCK)
                set(true)
            }

            ListOfActionButton(R.drawable.ic_layer_add, stringResource(R.string.add_more_images)) {
                FirebaseEvents.registerEvent(FirebaseEvents.FirebaseEvent.ADDING_MORE_IMAGE_ON_WALLPAPER)
                doMore()
            }

            ListOfActionButton(
                R.drawable.ic_wallpaper_1, stringResource(R.string.set_whole_image_as_home_screen_wallpaper)
            ) {
                FirebaseEvents.registerEvent(FirebaseEvents.FirebaseEvent.SET_CUSTOM_IMAGE_AS_WALLPAPER_HOME)
                UiUtils.toast(wallpaperSet)
                UtilsWallpaperImage(s).homeScreenWallpaper()
            }
            ListOfActionButton(
                R.drawable.ic_screen_lock, stringResource(R.string.set_whole_image_as_lock_screen_wallpaper)
            ) {
                FirebaseEvents.registerEvent(FirebaseEvents.FirebaseEvent.SET_CUSTOM_IMAGE_AS_WALLPAPER_LOCK)
                UiUtils.toast(wallpaperSet)
                UtilsWallpaperImage(s).lockScreenWallpaper()
            }
        }
        Spacer(modifier = Modifier.height(15.dp))
    }
}

/**
 * Draws an icon with a label of one or two lines; the label's first newline splits it, so "Set
 * edited\nhome screen" shows "Set edited" above "home screen".
 */
@Composable
fun ListOfActionButton(icon: Int, txt: String, click: () -> Unit) {
    Column(
        Modifier
            .padding(horizontal = 15.dp)
            .then(Modifier.clickable { click() })
            , verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SmallIcons(icon, 26, 4)
        Spacer(Modifier.height(5.dp))
        // Without a newline, substringBefore returns the whole text, so the label fits on one line
        // and the check below adds no second line.
        TextThin(txt.substringBefore("\n"), Modifier.fillMaxWidth(), true, size = 12)
        Spacer(Modifier.height(3.dp))
        if (txt.contains("\n")) {
            TextThin(txt.substringAfter("\n"), Modifier.fillMaxWidth(), true, size = 12)
        }
    }
}
