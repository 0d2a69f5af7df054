/*
 * Fills AtlasDetailsActivity's @Inject field with an AtlasDetailsManager taken from the provider.
 * injectMembers and the static helper both call get on the provider each time they run, and only
 * injectMembers rejects a null target.
 */
package pl.brarelor.angler.ui.activity.AtlasDetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AtlasDetailsActivity_MembersInjector implements MembersInjector<AtlasDetailsActivity> {
    private final Provider<AtlasDetailsManager> atlasDetailsManagerProvider;

    public AtlasDetailsActivity_MembersInjector(Provider<AtlasDetailsManager> atlasDetailsManagerProvider) {
        this.atlasDetailsManagerProvider = atlasDetailsManagerProvider;
    }

    public static MembersInjector<AtlasDetailsActivity> create(Provider<AtlasDetailsManager> atlasDetailsManagerProvider) {
        return new AtlasDetailsActivity_MembersInjector(atlasDetailsManagerProvider);
    }

    @Override
    public void injectMembers(AtlasDetailsActivity instance) {
        // A null target is rejected before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.atlasDetailsManager = atlasDetailsManagerProvider.get();
    }

    /**
     * Sets the same field as injectMembers, but without the null check.
     */
    public static void injectAtlasDetailsManager(AtlasDetailsActivity instance, Provider<AtlasDetailsManager> atlasDetailsManagerProvider) {
        instance.atlasDetailsManager = atlasDetailsManagerProvider.get();
    }
}
