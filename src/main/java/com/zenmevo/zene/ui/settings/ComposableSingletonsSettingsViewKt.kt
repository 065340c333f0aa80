/*
 * Holds the fixed composable blocks that a lazy settings list shows as items: a large title
 * header, three tappable cards and a small version footer, spaced by fixed vertical gaps. Each
 * card passes its click work to Utils; the equalizer card also logs an analytics event first.
 */
package com.zenmevo.zene.ui.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenmevo.zene.R
import com.zenmevo.zene.ui.view.TextPoppins
import com.zenmevo.zene.utils.FirebaseLogEvents
import com.zenmevo.zene.utils.Utils

object ComposableSingletonsSettingsViewKt {
    internal var lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(60.dp))
        TextPoppins(stringResource(R.string.settings), size = 40)
        Spacer(Modifier.height(30.dp))
    }

    internal var lambda2: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(30.dp))
        CardItems(R.string.equalizer) {
            // The event is logged before the equalizer is opened, so it is sent even if opening
            // then fails.
            FirebaseLogEvents.logEvents(FirebaseLogEvents.FirebaseEvents.OPEN_EQUALIZER)
            Utils.openEqualizer()
        }
    }

    internal var lambda3: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(30.dp))
        CardItems(R.string.feedback) {
            Utils.feedbackMail()
        }
    }

    internal var lambda4: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(30.dp))
        CardItems(R.string.privacy_policy) {
            Utils.openBrowser("https://www.music-app.example/privacy-policy")
        }
    }

    internal var lambda5: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(60.dp))
        TextPoppins("version 3.2.046", size = 14)
    }

    /**
     * This blank 180dp item adds scrollable space below the version text at the end of the list.
     */
    internal var lambda6: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(180.dp))
    }
}
