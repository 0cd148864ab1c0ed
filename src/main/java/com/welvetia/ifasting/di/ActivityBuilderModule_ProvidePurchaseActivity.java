/*
 * Provides the injector path for PurchaseActivity: a map entry keyed by PurchaseActivity.class
 * points to the factory of the nested subcomponent, which injects the activity with ActivityModule
 * bindings.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.ActivityModule;
import com.welvetia.ifasting.ui.purchase.activity.PurchaseActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_ProvidePurchaseActivity.PurchaseActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ProvidePurchaseActivity {
  private ActivityBuilderModule_ProvidePurchaseActivity() {}

  /**
   * Without this entry, injecting a PurchaseActivity through dagger.android fails because no
   * factory is found for its class.
   */
  @Binds
  @ClassKey(PurchaseActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PurchaseActivitySubcomponent.Factory builder);

  @Subcomponent(modules = ActivityModule.class)
  public interface PurchaseActivitySubcomponent extends AndroidInjector<PurchaseActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PurchaseActivity> {}
  }
}
