// Stand-in for the vivo push SDK's ProfileManager: keeps the profile ids in this process (no vivo push server).
package com.vivo.push.profile;

import com.vivo.push.restructure.request.IPushRequestCallback;

import java.util.LinkedHashSet;
import java.util.Set;

public class ProfileManager {

    private final Set<String> profileIds = new LinkedHashSet<>();

    /** operation 1 adds profileId, 2 deletes it, 3 deletes all. */
    static void performOperation(ProfileManager owner, String profileId, IPushRequestCallback callback, int operation) {
        synchronized (owner.profileIds) {
            switch (operation) {
                case 0x1:
                    owner.profileIds.add(profileId);
                    break;
                case 0x2:
                    owner.profileIds.remove(profileId);
                    break;
                case 0x3:
                    owner.profileIds.clear();
                    break;
            }
        }
    }
}
