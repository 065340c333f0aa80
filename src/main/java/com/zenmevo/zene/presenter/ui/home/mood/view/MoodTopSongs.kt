/*
 * Shows the top trending songs for a mood from the view model's topSongs state. While loading it
 * draws a header and a 200 dp shimmer strip, and on success it draws the header and passes the
 * songs to PageWithHorizontal. On error or empty it draws nothing.
 */
package com.zenmevo.zene.presenter.ui.home.mood.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zenmevo.zene.R
import com.zenmevo.zene.data.DataResponse
import com.zenmevo.zene.presenter.ui.TopInfoWithSeeMore
import com.zenmevo.zene.presenter.ui.home.online.PageWithHorizontal
import com.zenmevo.zene.presenter.ui.shimmerBrush
import com.zenmevo.zene.viewmodel.MoodViewModel

@Composable
fun MoodTopSongs(viewModel: MoodViewModel) {
    when (val top = viewModel.topSongs) {
        is DataResponse.Error -> {}
        DataResponse.Loading -> {
            // The header is drawn during loading as well, so it stays in place when the songs
            // arrive; its trailing lambda does nothing.
            TopInfoWithSeeMore(R.string.top_trending_songs_for_this_mood, null) {}

            Spacer(
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .fillMaxWidth()
                    .height(200.dp)
                    .background(shimmerBrush())
            )
        }

        DataResponse.Empty -> {}
        is DataResponse.Success -> {
            TopInfoWithSeeMore(R.string.top_trending_songs_for_this_mood, null) {}
            PageWithHorizontal(top.item)
        }
    }
}
