package com.zenmevo.zene.data.onlinesongs.ip.implementation

import com.zenmevo.zene.data.onlinesongs.ip.AWSIpJsonService
import com.zenmevo.zene.data.onlinesongs.ip.IpJsonService
import com.zenmevo.zene.domain.IpJsonResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class IpJsonImpl @Inject constructor(
    private val ipJson: IpJsonService,
    private val awsIpJson: AWSIpJsonService,
) : IpJsonImplInterface {

    /** The caller's place; a lookup that fails (status other than "success") gives null. */
    override suspend fun ip(): Flow<IpJsonResponse?> = flow {
        emit(ipJson.ip().takeIf { it.status == null || it.status == "success" })
    }.flowOn(Dispatchers.IO)

    /** The caller's public address, as plain text without the line end. */
    override suspend fun awsIp(): Flow<String?> = flow {
        emit(awsIpJson.ip().trim().ifEmpty { null })
    }.flowOn(Dispatchers.IO)
}
