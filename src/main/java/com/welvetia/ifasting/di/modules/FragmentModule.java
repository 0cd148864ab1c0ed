/*
 * An empty Dagger module that contributes no bindings.
 */
package com.welvetia.ifasting.di.modules;

import dagger.Module;

@Module
public class FragmentModule {
}
