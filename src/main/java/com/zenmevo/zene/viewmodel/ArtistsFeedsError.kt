package com.zenmevo.zene.viewmodel

import com.zenmevo.zene.data.db.artistsfeed.ArtistsFeedEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Errors while loading the artists feed are ignored.
internal fun ignoreArtistsFeedsError(collector: FlowCollector<Flow<List<ArtistsFeedEntity>>>, e: Throwable) {}
