package com.zenmevo.zene.service;

/**
 * Lets a component fill the injected fields of a PlayerService that the system has already
 * created.
 */
public interface PlayerService_GeneratedInjector {
  void injectPlayerService(PlayerService playerService);
}
