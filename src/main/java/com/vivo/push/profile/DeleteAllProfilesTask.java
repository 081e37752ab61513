/*
 * Runnable that logs a delete-all request, then passes its manager and callback to
 * ProfileManager.performOperation with an empty profile id and operation code 0x3.
 */
package com.vivo.push.profile;

import com.vivo.push.restructure.request.IPushRequestCallback;
import com.vivo.push.util.Logger2;

final class DeleteAllProfilesTask implements Runnable {
    final IPushRequestCallback requestCallback;
    final ProfileManager owner;

    /**
     * Takes no profile id argument.
     */
    DeleteAllProfilesTask(ProfileManager owner, IPushRequestCallback callback) {
        this.owner = owner;
        this.requestCallback = callback;
    }

    @Override
    public final void run() {
        Logger2.log("delete all profileIds");
        ProfileManager.performOperation(this.owner, "", this.requestCallback, 0x3);
    }
}
