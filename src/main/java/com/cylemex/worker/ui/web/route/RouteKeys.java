package com.cylemex.worker.ui.web.route;

/**
 * Intent extra keys of the web pages, each used under its name().
 */
public enum RouteKeys {
    URL
}
