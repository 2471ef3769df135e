/*
 * Zero-argument callback run after storage permission is granted; invoking it saves the contact QR
 * code through ContactUsFragment's static bridge and returns Unit.
 */
package com.obsadex.ringelves.ui.mine.fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SaveAfterPermissionGranted extends Lambda implements Function0 {
    final ContactUsFragment fragment;

    @Override
    public Object invoke() {
        invokeSaveQrCode();
        return Unit.INSTANCE;
    }

    public final void invokeSaveQrCode() {
        ContactUsFragment.saveQrCodeFor(fragment);
    }

    SaveAfterPermissionGranted(ContactUsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
