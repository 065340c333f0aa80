/*
 * Declares the single method through which a component injects members into an
 * AppFirebaseMessagingService.
 */
package com.zenmevo.zene.service;

public interface AppFirebaseMessagingService_GeneratedInjector {
  void injectAppFirebaseMessagingService(AppFirebaseMessagingService appFirebaseMessagingService);
}
