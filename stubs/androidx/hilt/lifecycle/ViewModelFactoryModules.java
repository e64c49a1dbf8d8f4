// Stands in for androidx.hilt.lifecycle's Hilt modules (not served): make HiltViewModelFactory the default
// view-model factory of Hilt activities and fragments.
package androidx.hilt.lifecycle;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultActivityViewModelFactory;
import dagger.hilt.android.internal.lifecycle.DefaultFragmentViewModelFactory;
import dagger.multibindings.IntoSet;
import dagger.multibindings.Multibinds;

public final class ViewModelFactoryModules {

    private ViewModelFactoryModules() {
    }

    @Module
    @InstallIn(ActivityComponent.class)
    public abstract static class ActivityModule {

        /** The *_HiltModule fill it; it may be empty. */
        @Multibinds
        abstract Map<String, ViewModelAssistedFactory<? extends ViewModel>> viewModelFactories();

        @Provides
        @IntoSet
        @DefaultActivityViewModelFactory
        static ViewModelProvider.Factory provideFactory(FragmentActivity activity, Application application,
                Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories) {
            // This stub delegates to AndroidViewModelFactory, which gives no SavedStateHandle to a
            // view model that has no bound assisted factory. The androidx.hilt module delegates to
            // SavedStateViewModelFactory instead.
            return new HiltViewModelFactory(activity,
                    activity.getIntent() == null ? null : activity.getIntent().getExtras(),
                    ViewModelProvider.AndroidViewModelFactory.getInstance(application), factories);
        }
    }

    @Module
    @InstallIn(FragmentComponent.class)
    public abstract static class FragmentModule {

        @Provides
        @IntoSet
        @DefaultFragmentViewModelFactory
        static ViewModelProvider.Factory provideFactory(Fragment fragment, Application application,
                Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories) {
            return new HiltViewModelFactory(fragment, fragment.getArguments(),
                    ViewModelProvider.AndroidViewModelFactory.getInstance(application), factories);
        }
    }
}
