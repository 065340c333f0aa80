/*
 * Contract that exposes two IP lookups as flows of nullable values: one emits a parsed response,
 * the other a raw String.
 */
package com.zenmevo.zene.data.onlinesongs.ip.implementation

import com.zenmevo.zene.domain.IpJsonResponse
import kotlinx.coroutines.flow.Flow

interface IpJsonImplInterface {
    suspend fun ip(): Flow<IpJsonResponse?>
    suspend fun awsIp(): Flow<String?>
}
