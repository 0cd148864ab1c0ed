/*
 * Declares the per-instance injector for DateTimePickerBottomSheetFragment: a FragmentModule
 * subcomponent whose factory is contributed to the map that injection looks up by fragment class.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.FragmentModule;
import com.welvetia.ifasting.utils.datetimepicker.DateTimePickerBottomSheetFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_ProvideDateTimePickerBottomSheetFragment.DateTimePickerBottomSheetFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ProvideDateTimePickerBottomSheetFragment {
  private FragmentBuilderModule_ProvideDateTimePickerBottomSheetFragment() {}

  /**
   * Adds one entry to the map, keyed by DateTimePickerBottomSheetFragment. A second binding under
   * the same key anywhere in the graph would be a Dagger error.
   */
  @Binds
  @IntoMap
  @ClassKey(DateTimePickerBottomSheetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DateTimePickerBottomSheetFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = FragmentModule.class)
  public interface DateTimePickerBottomSheetFragmentSubcomponent extends AndroidInjector<DateTimePickerBottomSheetFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DateTimePickerBottomSheetFragment> {}
  }
}
