package com.zenmevo.zene.domain.soundcloud
