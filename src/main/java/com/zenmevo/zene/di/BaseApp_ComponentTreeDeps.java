/*
 * Declares an empty final class that has no members at all.
 */
package com.zenmevo.zene.di;

public final class BaseApp_ComponentTreeDeps {
}
