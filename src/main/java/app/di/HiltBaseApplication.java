/*
 * Creates the preference store, the API service and the category repository in onCreate. It
 * exposes one factory that builds HomeViewModel and CategoryDetailModel from them. The factory
 * reads these fields when create is called, so view models must be requested after onCreate has
 * run; a request before that gets null dependencies.
 */
package app.di;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.store.PreferenceStore;

import com.zentador.dev.brokenscreen.R;
import com.zentador.dev.brokenscreen.ui.detail.CategoryDetailModel;
import com.zentador.dev.brokenscreen.ui.home.HomeViewModel;

import network.ApiService;

import repository.CategoryRepository;

/**
 * Holds the app-wide objects and makes the fragments' view models with them. The content
 * server's address is the content_base_url setting, or the system property content.base.url when
 * set.
 */
public abstract class HiltBaseApplication extends Application {
    public PreferenceStore preferenceStore;
    public ApiService apiService;
    public CategoryRepository categoryRepository;

    public final ViewModelProvider.Factory viewModelFactory = new ViewModelProvider.Factory() {
        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            if (modelClass == HomeViewModel.class) {
                return (T) new HomeViewModel(preferenceStore);
            }
            if (modelClass == CategoryDetailModel.class) {
                return (T) new CategoryDetailModel(HiltBaseApplication.this, apiService, categoryRepository, preferenceStore);
            }
            // Any other class falls back to the no-argument factory, so that class needs a public
            // constructor without parameters.
            return new ViewModelProvider.NewInstanceFactory().create(modelClass);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        preferenceStore = new PreferenceStore(this);
        apiService = ApiService.create(System.getProperty("content.base.url", getString(R.string.content_base_url)));
        // This is built after apiService because the repository takes it; swapping these lines
        // would pass null.
        categoryRepository = new CategoryRepository(apiService);
    }
}
