// Stand-in for the vivo push SDK's IPushRequestCallback (callers only pass it on).
package com.vivo.push.restructure.request;

public interface IPushRequestCallback {
}
