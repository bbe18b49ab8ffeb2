package com.smart.watch.app.developer.bt.notifier;

// This class is a trigger for data binding.
public class DataBindingTriggerClass {}
