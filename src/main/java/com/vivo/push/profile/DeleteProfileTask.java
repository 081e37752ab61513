/*
 * Runnable that logs a delete request, then passes its stored manager, profile id and callback to
 * ProfileManager.performOperation with operation code 0x2.
 */
package com.vivo.push.profile;

import com.vivo.push.restructure.request.IPushRequestCallback;
import com.vivo.push.util.Logger2;

final class DeleteProfileTask implements Runnable {
    final String profileId;
    final IPushRequestCallback requestCallback;
    final ProfileManager owner;

    /**
     * Only keeps the arguments; the request is made when run executes.
     */
    DeleteProfileTask(ProfileManager owner, String profileId, IPushRequestCallback callback) {
        this.owner = owner;
        this.profileId = profileId;
        this.requestCallback = callback;
    }

    @Override
    public final void run() {
        Logger2.log("delete profileId");
        ProfileManager.performOperation(this.owner, this.profileId, this.requestCallback, 0x2);
    }
}
