// Stand-in for the maker's developer-options library com.ralradex.base.developer.api: a module of developer-menu entries that an app registers.
package com.ralradex.base.developer.api;

public interface DeveloperModule {
}
