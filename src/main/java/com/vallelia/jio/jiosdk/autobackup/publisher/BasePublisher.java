/*
 * Empty package-private base that AMBackupEventPublisher extends; it holds no state.
 */
package com.vallelia.jio.jiosdk.autobackup.publisher;

abstract class BasePublisher {
    public BasePublisher() {
    }
}
