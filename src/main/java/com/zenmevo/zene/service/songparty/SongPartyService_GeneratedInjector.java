/*
 * Declares one method that takes a SongPartyService whose fields are to be filled.
 */
package com.zenmevo.zene.service.songparty;

public interface SongPartyService_GeneratedInjector {
  void injectSongPartyService(SongPartyService songPartyService);
}
