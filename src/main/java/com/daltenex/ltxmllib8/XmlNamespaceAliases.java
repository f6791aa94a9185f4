package com.daltenex.ltxmllib8;

import java.util.LinkedHashMap;
import java.util.Set;

/**
 * Namespace aliases (prefixes) declared on the root element, kept in the order they were added.
 */
public class XmlNamespaceAliases {
    private LinkedHashMap<String, String> _aliases = new LinkedHashMap<String, String>();

    /**
     * Add an alias, an alias added again is given the new namespace
     * 
     * @param alias - the prefix
     * @param namespaceURI - the namespace it stands for
     */
    public void add(String alias, String namespaceURI) {
        _aliases.put(alias, namespaceURI);
    }

    /**
     * Get the aliases, in the order they were added
     */
    public Set<String> getAliases() {
        return _aliases.keySet();
    }

    /**
     * Get the namespace an alias stands for, or null if it is not known
     */
    public String getNamespaceURI(String alias) {
        return _aliases.get(alias);
    }
}
