/*
 * Lazily creates one Intent on the first getIntent call and returns that same instance on every
 * later call.
 */
package app.service.impl;

import android.content.Intent;

import contract.IntentContract;

public class IntentHolder implements IntentContract {

    private Intent intent;

    @Override
    public Intent getIntent() {
        if (intent == null) {
            intent = new Intent();
        }
        return intent;
    }
}
