/*
 * Defines the app's Android activity, which adds nothing to the Marmalade loader activity it
 * inherits.
 */
package com.zentaro.cameracar;

import com.ideaworks3d.marmalade.LoaderActivity;

public class Main extends LoaderActivity {}
