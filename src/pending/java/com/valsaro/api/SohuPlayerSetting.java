package com.valsaro.api;

import com.valsaro.player.config.PlayerSettings;

/**
 * Settings for the player.
 */
public class SohuPlayerSetting {
    /**
     * Retrieves the current decode type that can be hardware decode, soft decode, auto-select according to system.
     *
     * @return the current decode type.
     */
    public static final int getDecodeType() {
        // Every getter and setter here forwards to PlayerSettings, which holds the stored values.
        return PlayerSettings.getDecodeType();
    }

    public static final boolean getDownloadWithSo() {
        return PlayerSettings.getDownloadWithSo();
    }

    public static final boolean getNeedAutoNext() {
        return PlayerSettings.getNeedAutoNext();
    }

    public static final boolean getNeedDownloadDialog() {
        return PlayerSettings.getNeedDownloadDialog();
    }

    public static final boolean getNeedSkipHeader() {
        return PlayerSettings.getNeedSkipHeader();
    }

    public static final boolean getNeedSkipTail() {
        return PlayerSettings.getNeedSkipTail();
    }

    public static final boolean getPlayAdvertWithSystemPlayer() {
        return PlayerSettings.getPlayAdvertWithSystemPlayer();
    }

    public static final int getPreferDefinition() {
        return PlayerSettings.getPreferDefinition();
    }

    /**
     * Sets decode type, which can be software, hardware or auto-select.
     *
     * @param : decodeType A decoder alternative to be set : software hardware or auto-select.
     */
    public static final void setDecodeType(final int decodeType) {
        // The decode type is passed on without any range check, unlike the definition.
        PlayerSettings.setDecodeType(decodeType);
    }

    /**
     * The boolean setters store their value unchanged, with nothing else updated here.
     */
    public static final void setDownloadWithSo(final boolean isDownloadWithSo) {
        PlayerSettings.setDownloadWithSo(isDownloadWithSo);
    }

    public static final void setNeedAutoNext(final boolean needAutoNext) {
        PlayerSettings.setNeedAutoNext(needAutoNext);
    }

    public static final void setNeedDownloadDialog(final boolean needDownloadDialog) {
        PlayerSettings.setNeedDownloadDialog(needDownloadDialog);
    }

    public static final void setNeedSkipHeader(final boolean needSkipHeader) {
        PlayerSettings.setNeedSkipHeader(needSkipHeader);
    }

    public static final void setNeedSkipTail(final boolean needSkipTail) {
        PlayerSettings.setNeedSkipTail(needSkipTail);
    }

    public static final void setPlayAdvertWithSystemPlayer(final boolean playAdvertWithSystemPlayer) {
        PlayerSettings.setPlayAdvertWithSystemPlayer(playAdvertWithSystemPlayer);
    }

    /**
     * Sets preferred video definition.
     *
     * @param : definition a value in range[0, 8].
     * @exception IllegalArgumentException If definition not in range[0, 8].
     */
    public static final void setPreferDefinition(final int definition) {
        // Both ends are inclusive: 0 and 8 are accepted, while -1 and 9 throw. The check runs
        // before storing, so a rejected value leaves the previous preference in place.
        if (definition < 0 || definition > 8) {
            throw new IllegalArgumentException("Invalid deinition value");
        }
        PlayerSettings.setPreferDefinition(definition);
    }
}
