/*
 * Fills ArticleFragment's two injected fields, articleManager and userStorage, from providers.
 * injectMembers sets both at once, and the static helpers set one field each. Each assignment asks
 * its provider again, so whether the fragment gets a shared ArticleManager depends on how that
 * provider is scoped.
 */
package pl.brarelor.angler.ui.fragments.article;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;

public final class ArticleFragment_MembersInjector implements MembersInjector<ArticleFragment> {
  private final Provider<ArticleManager> articleManagerProvider;

  private final Provider<UserStorage> userStorageProvider;

  public ArticleFragment_MembersInjector(
      Provider<ArticleManager> articleManagerProvider, Provider<UserStorage> userStorageProvider) {
    this.articleManagerProvider = articleManagerProvider;
    this.userStorageProvider = userStorageProvider;
  }

  public static MembersInjector<ArticleFragment> create(
      Provider<ArticleManager> articleManagerProvider, Provider<UserStorage> userStorageProvider) {
    return new ArticleFragment_MembersInjector(articleManagerProvider, userStorageProvider);
  }

  @Override
  public void injectMembers(ArticleFragment instance) {
    // A null fragment is rejected before either field is touched, so a failed call never leaves
    // one field set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.articleManager = articleManagerProvider.get();
    instance.userStorage = userStorageProvider.get();
  }

  public static void injectArticleManager(
      ArticleFragment instance, Provider<ArticleManager> articleManagerProvider) {
    instance.articleManager = articleManagerProvider.get();
  }

  public static void injectUserStorage(
      ArticleFragment instance, Provider<UserStorage> userStorageProvider) {
    instance.userStorage = userStorageProvider.get();
  }
}
