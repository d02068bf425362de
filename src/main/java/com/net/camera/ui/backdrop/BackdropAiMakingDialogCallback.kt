package com.net.camera.ui.backdrop

/**
 * Stateless single instance, so every dialog can share it.
 */
object BackdropAiMakingDialogCallback:(Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // The dialog result needs no handling here
    }
}
