/*
 * Composable pieces of the My Music tab: a header with the signed-in user, a horizontal row of
 * playlists, recent listening, favourite artists, import cards for three music services and a
 * footer. Each piece reads its own data from MyMusicViewModel, from a HomeNavViewModel obtained
 * through Hilt, or from DataStorageManager flows. Taps on a playlist or an artist are handed to
 * HomeNavViewModel. The playlist row pages its list: the first page comes from savePlaylists, and
 * each press of the load-more button asks the view model for the next offset, whose results are
 * read from savePlaylistsLoadList.
 */
package com.zenmevo.zene.presenter.ui.home.views

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.zenmevo.zene.R
import com.zenmevo.zene.data.db.datastore.DataStorageManager
import com.zenmevo.zene.data.db.savedplaylist.playlist.SavedPlaylistEntity
import com.zenmevo.zene.domain.UserAuthData
import com.zenmevo.zene.presenter.theme.blackColor
import com.zenmevo.zene.presenter.ui.TextBold
import com.zenmevo.zene.presenter.ui.TextSemiBold
import com.zenmevo.zene.presenter.ui.TextThin
import com.zenmevo.zene.presenter.ui.TopInfoWithSeeMore
import com.zenmevo.zene.presenter.ui.home.mymusic.HistoryItemsList
import com.zenmevo.zene.presenter.ui.home.mymusic.LoadMoreCircleButtonForHistory
import com.zenmevo.zene.presenter.ui.home.mymusic.MyMusicDownloadView
import com.zenmevo.zene.presenter.ui.home.mymusic.TopListenedSong
import com.zenmevo.zene.viewmodel.HomeNavViewModel
import com.zenmevo.zene.viewmodel.MyMusicViewModel

/** The id of the built-in playlist in PlaylistSongsEntity.addedPlaylistIds. */
const val DEFAULT_PLAYLIST_ID = "-0"

/** The title of My Music, with the signed-in account's photo and name when there is one. */
@Composable
fun UserAuthHeader(userAuthDelegate: State<UserAuthData?>) {
    // The 60dp top padding leaves room above the title. The title takes all remaining width
    // through weight(1f), which pushes the name and photo to the right end.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(start = 14.dp, end = 14.dp, top = 60.dp, bottom = 30.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextBold(stringResource(R.string.my_music), Modifier.weight(1f), size = 40)
        // The name and the photo are each shown only when non-null. A null user shows only the
        // title, and a user with a name but no image gets just the text.
        userAuthDelegate.value?.name?.let {
            TextThin(it, Modifier.padding(horizontal = 9.dp), singleLine = true)
        }
        // The photo reuses the name as its content description and is cropped into a 40dp circle.
        userAuthDelegate.value?.image?.let {
            AsyncImage(
                it, userAuthDelegate.value?.name,
                Modifier
                    .size(40.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
        }
    }
}

/**
 * The built-in playlist ("-0") with its song count, then the playlists made in the app, 50 at a
 * time. A tap opens the playlist over My Music.
 */
@Composable
fun MyMusicPlaylists(myMusic: MyMusicViewModel) {
    // hiltViewModel returns the instance held by the nearest ViewModelStoreOwner, so this is the
    // same HomeNavViewModel that other screens in that owner use.
    val homeNav = hiltViewModel<HomeNavViewModel>()
    // The state starts from an empty list, so before the first emission the row shows only the
    // built-in playlist.
    val playlists by myMusic.savePlaylists.collectAsState(listOf())
    // page counts the load-more presses. It is remembered, not saved, so it goes back to 0 when
    // this composable leaves composition.
    var page by remember { mutableIntStateOf(0) }
    // Rebuilt on every recomposition from fixed values, with id DEFAULT_PLAYLIST_ID and the view
    // model's defaultPlaylistSongs, so it always reflects the current count.
    val defaultPlaylist = SavedPlaylistEntity(
        0, stringResource(R.string.zene_playlist), null, DEFAULT_PLAYLIST_ID, myMusic.defaultPlaylistSongs, 0
    )

    Column {
        Column(Modifier.padding(horizontal = 9.dp)) {
            TopInfoWithSeeMore(R.string.playlists, null, 50) { }
        }
        LazyRow(Modifier.fillMaxWidth()) {
            // Order in the row: the built-in playlist, then the first page, then every later page
            // loaded so far.
            item { PlaylistItem(defaultPlaylist) { homeNav.setSelectMyMusicPlaylists(defaultPlaylist) } }
            items(playlists) { PlaylistItem(it) { homeNav.setSelectMyMusicPlaylists(it) } }
            items(myMusic.savePlaylistsLoadList) { PlaylistItem(it) { homeNav.setSelectMyMusicPlaylists(it) } }
            // The button appears only when the first page is full (50 or more) and the view model
            // still reports more to load. Example: the first press sets page to 1 and asks for
            // offset 50, and a second press asks for offset 100.
            if (playlists.size >= 50 && myMusic.savePlaylistsLoadMore) item {
                LoadMoreCircleButtonForHistory {
                    page += 1
                    myMusic.savedPlaylistsLoadList(page * 50)
                }
            }
        }
    }
}

/**
 * Padding comes before clip and clickable, so the 7dp gap between cards lies outside the rounded
 * tap area, while the inner 10dp lies inside it.
 */
@Composable
private fun PlaylistItem(playlist: SavedPlaylistEntity, click: () -> Unit) {
    Column(
        Modifier
            .padding(horizontal = 7.dp)
            .width(150.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(blackColor)
            .clickable { click() }
            .padding(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With no thumbnail, the app logo is drawn at the same 100dp size, so cards with and
        // without images line up.
        if (playlist.thumbnail != null) AsyncImage(
            playlist.thumbnail, playlist.name,
            Modifier
                .size(100.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop
        ) else Image(painterResource(R.mipmap.logo), "", Modifier.size(100.dp))
        Spacer(Modifier.height(7.dp))
        // A null name becomes an empty string, which keeps a line of text so the card height does
        // not change.
        TextSemiBold(playlist.name ?: "", Modifier.fillMaxWidth(), center = true, singleLine = true)
        // The count comes from the entity's items field, followed by the localised word for songs.
        TextThin("${playlist.items} ${stringResource(R.string.songs)}", Modifier.fillMaxWidth(), center = true)
    }
}

/** The songs played lately, then the most listened songs of this week (or month). */
@Composable
fun MyMusicRecent(myMusic: MyMusicViewModel, homeNavViewModel: HomeNavViewModel) {
    Column {
        HistoryItemsList(myMusic)
        TopListenedSong(myMusic)
    }
}

/** The artists picked as favourites; a tap opens the artist's page. */
@Composable
fun MyMusicArtists(myMusic: MyMusicViewModel) {
    val homeNav = hiltViewModel<HomeNavViewModel>()
    // The initial value is null, so the early return below hides the whole section both before the
    // store emits and when no favourite artists are saved.
    val artists by DataStorageManager.selectedFavouriteArtistsSongs.collectAsState(null)
    if (artists.isNullOrEmpty()) return

    Column {
        Column(Modifier.padding(horizontal = 9.dp)) {
            TopInfoWithSeeMore(R.string.your_favourite_artists, null, 50) { }
        }
        LazyRow(Modifier.fillMaxWidth()) {
            // artists is a delegated property, so Kotlin cannot smart-cast it. The null check
            // above, made in this same pass, is what makes the !! hold.
            items(artists!!.toList()) {
                // Each chip is the artist's name as stored, and a tap hands that same string to
                // setArtists.
                TextSemiBold(
                    it,
                    Modifier
                        .padding(horizontal = 5.dp)
                        .clip(RoundedCornerShape(50))
                        .background(blackColor)
                        .clickable { homeNav.setArtists(it) }
                        .padding(horizontal = 15.dp, vertical = 10.dp),
                    singleLine = true
                )
            }
        }
    }
}

/** The saved albums. */
@Composable
fun LazyGridItemScope.MyMusicAlbums(myMusic: MyMusicViewModel) = MyMusicAlbumItem(myMusic)(this)

/**
 * The three import cards differ only in icon and label. Each takes the dialog flag that it should
 * raise.
 */
@Composable
fun SpotifyImportCard(loginDialog: MutableState<Boolean>) =
    PlaylistImportCard(R.drawable.ic_spotify, R.string.import_playlist_from_spotify, loginDialog)

@Composable
fun YoutubeImportCard(loginDialog: MutableState<Boolean>) =
    PlaylistImportCard(R.drawable.ic_youtube_music, R.string.import_playlist_from_youtube_music, loginDialog)

@Composable
fun AppleImportCard(loginDialog: MutableState<Boolean>) =
    PlaylistImportCard(R.drawable.ic_apple_music, R.string.import_playlist_from_apple_music, loginDialog)

/** A tap opens the service's login dialog, which leads on to the import. */
@Composable
private fun PlaylistImportCard(@DrawableRes icon: Int, @StringRes text: Int, loginDialog: MutableState<Boolean>) {
    // The whole padded card is the tap target. A tap only sets the flag to true; resetting it is
    // up to whoever owns loginDialog.
    Column(
        Modifier
            .padding(7.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(blackColor)
            .clickable { loginDialog.value = true }
            .padding(12.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painterResource(icon), "", Modifier.size(35.dp))
        Spacer(Modifier.height(9.dp))
        // The label is centred across the full width, so long service names wrap under the icon.
        TextSemiBold(stringResource(text), Modifier.fillMaxWidth(), center = true, size = 14)
    }
}

/** The apps to download, from the app's config. */
@Composable
fun MyMusicFooter(homeNavViewModel: HomeNavViewModel) = MyMusicDownloadView(homeNavViewModel)
