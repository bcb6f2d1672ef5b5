/*
 * Provider that builds a fresh DefaultPollsRepository on each get() call from whatever
 * PollsDataSource its stored provider yields at that moment, so nothing is cached here.
 * newInstance builds one directly for callers that already hold a data source.
 */
package org.galsavik.meet.webinar.data.repository;

import javax.inject.Provider;

import org.galsavik.meet.webinar.data.source.PollsDataSource;

public final class DefaultPollsRepository_Factory implements Provider {
    private final Provider<PollsDataSource> pollsDataSourceProvider;

    public DefaultPollsRepository_Factory(Provider<PollsDataSource> provider) {
        this.pollsDataSourceProvider = provider;
    }

    public static DefaultPollsRepository_Factory create(Provider<PollsDataSource> provider) {
        return new DefaultPollsRepository_Factory(provider);
    }

    public static DefaultPollsRepository newInstance(PollsDataSource pollsDataSource) {
        return new DefaultPollsRepository(pollsDataSource);
    }

    @Override // javax.inject.Provider
    public DefaultPollsRepository get() {
        return newInstance(this.pollsDataSourceProvider.get());
    }
}
