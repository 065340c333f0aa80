/*
 * Builds a MyMusicViewModel around one RoomDBInterface dependency. The factory stores its
 * provider, get resolves it on every call, and newInstance wraps the result in a new view model.
 */
package com.zenmevo.zene.viewmodel;

import com.zenmevo.zene.data.db.impl.RoomDBInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyMusicViewModel_Factory implements Factory<MyMusicViewModel> {
  private final Provider<RoomDBInterface> roomDbProvider;

  public MyMusicViewModel_Factory(Provider<RoomDBInterface> roomDbProvider) {
    this.roomDbProvider = roomDbProvider;
  }

  @Override
  public MyMusicViewModel get() {
    // No view model is cached here, so each get call constructs a fresh MyMusicViewModel.
    return newInstance(roomDbProvider.get());
  }

  public static MyMusicViewModel_Factory create(Provider<RoomDBInterface> roomDbProvider) {
    return new MyMusicViewModel_Factory(roomDbProvider);
  }

  public static MyMusicViewModel newInstance(RoomDBInterface roomDb) {
    return new MyMusicViewModel(roomDb);
  }
}
