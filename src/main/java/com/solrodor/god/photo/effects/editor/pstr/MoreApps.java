package com.solrodor.god.photo.effects.editor.pstr;

/**
 * The screen with the other apps, shown after the editor; the start screen is that screen already.
 */
public class MoreApps extends StartApps {
}
