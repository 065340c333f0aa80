/*
 * Declares an empty class with no members or behavior, named after ApplicationModule's component
 * tree.
 */
package com.zenmevo.zene.di;

public final class ApplicationModule_ComponentTreeDeps {
}
