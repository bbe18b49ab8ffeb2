/*
 * Empty class with no fields or methods; it carries no behaviour.
 */
package com.smart.watch.app.developer.bt.notifier;

class App_ComponentTreeDeps {}
