package com.zenmevo.zene.data.onlinesongs.youtube

/**
 * YouTube Music's JSON API with the user's sign-in, for the user's library.
 */
interface YoutubeMusicPlaylistService
