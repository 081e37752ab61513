/*
 * Runnable that logs an add request, then passes its stored manager, profile id and callback to
 * ProfileManager.performOperation with operation code 0x1.
 */
package com.vivo.push.profile;

import com.vivo.push.restructure.request.IPushRequestCallback;
import com.vivo.push.util.Logger2;

final class AddProfileTask implements Runnable {
    final String profileId;
    final IPushRequestCallback requestCallback;
    final ProfileManager owner;

    /**
     * Only stores the arguments; nothing is sent until run executes.
     */
    AddProfileTask(ProfileManager owner, String profileId, IPushRequestCallback callback) {
        this.owner = owner;
        this.profileId = profileId;
        this.requestCallback = callback;
    }

    @Override
    public final void run() {
        Logger2.log("add profileId");
        ProfileManager.performOperation(this.owner, this.profileId, this.requestCallback, 0x1);
    }
}
