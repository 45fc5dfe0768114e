// Stand-in for the TopOn ad SDK, which is not rebuilt here: a plain ad that lets the app run.
package com.anythink.splashad.api;

/**
 * Extra information on a splash ad's dismissal.
 */
public class ATSplashAdExtraInfo {
}
