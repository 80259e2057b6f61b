package contract;

import android.content.Context;

/**
 * Splash screen presenter: loads the countries, then tells the view where to go next.
 */
public interface SplashPresenter {
    void loadData(Context context);
    void onDestroy();
}
