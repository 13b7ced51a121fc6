package com.dalraria.queen.common;

import android.content.Context;

/**
 * The screen that can cover the game with a loading dialog while an ad is on its way.
 */
public interface LoadingInterface {
    Context getContext();

    /**
     * is_cancelable decides whether the user may dismiss the dialog. AdUtil always passes false.
     */
    void showGameLoading(boolean is_cancelable, String message);

    void closeGameLoadingDialog();
}
