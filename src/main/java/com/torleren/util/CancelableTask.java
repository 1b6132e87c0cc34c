/*
 * Contract for a unit of work that can be run and cancelled.
 */
package com.torleren.util;

public interface CancelableTask {

    void execute();

    void cancel();
}
