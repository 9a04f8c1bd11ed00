/*
 * Adds no behavior to FileProvider; all file-to-URI mapping is inherited.
 */
package com.game.mqmxjone.update.utils;

import androidx.core.content.FileProvider;

public class InstallFileProvider extends FileProvider {
}
