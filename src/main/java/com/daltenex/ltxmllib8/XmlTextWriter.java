package com.daltenex.ltxmllib8;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Writes XML text. A start tag stays open until content follows, so attributes and namespace declarations can be
 * added to it. An aliased namespace is written with its alias, the default namespace in scope is written bare and any
 * other namespace is declared where it is used.
 */
public class XmlTextWriter {
    private static final String XSI_NAMESPACE = "http://www.w3.org/2001/XMLSchema-instance";

    /**
     * An element that has been started and not ended
     */
    private static class Scope {
        String qualifiedName;
        String defaultNamespace;
        Map<String, String> prefixes = new HashMap<String, String>();
        boolean hasChildren = false;
        boolean hasText = false;
    }

    private StringBuilder _text = new StringBuilder();
    private boolean _indented;
    private String _eol;
    private Encoding _encoding;
    private ArrayList<Scope> _scopes = new ArrayList<Scope>();
    private LinkedHashMap<String, String> _rootNamespaces = new LinkedHashMap<String, String>();
    private String _rootDefaultNamespace = "";
    private boolean _startTagOpen = false;
    private int _prefixCount = 0;

    /**
     * @param formatting - indented or flat output
     * @param encoding - the encoding named in the document header
     * @param eolType - the line ending of indented output
     */
    public XmlTextWriter(Formatting formatting, Encoding encoding, EOLType eolType) {
        _indented = (formatting == Formatting.Indented);
        _encoding = encoding;
        _eol = eolType.toString();
    }

    /**
     * Write the xml declaration
     */
    public void writeDocHeader() {
        _text.append("<?xml version=\"1.0\" encoding=\"" + _encoding + "\"?>");
    }

    /**
     * Write a processing instruction, e.g. xml-stylesheet type="text/xsl" href="a.xsl"
     */
    public void WritePI(String pi) {
        closeStartTag();
        startLine(_scopes.size());
        _text.append("<?" + pi + "?>");
    }

    /**
     * Declare an alias on the root element, call before the root is started
     */
    public void addNamespace(String alias, String namespaceURI) {
        _rootNamespaces.put(alias, namespaceURI);
    }

    /**
     * Declare the default namespace on the root element, call before the root is started
     */
    public void setDefaultNamespace(String namespaceURI) {
        _rootDefaultNamespace = namespaceURI;
    }

    /**
     * Start an element, it stays open for attributes until content or its end is written
     * 
     * @param name - the local name
     * @param namespaceURI - its namespace (null or "" for none)
     */
    public void writeStartElement(String name, String namespaceURI) {
        String ns = (namespaceURI == null) ? "" : namespaceURI;
        boolean isRoot = _scopes.isEmpty();
        closeStartTag();
        startLine(_scopes.size());
        Scope scope = new Scope();
        if (isRoot) {
            scope.prefixes.putAll(_rootNamespaces);
            scope.defaultNamespace = _rootDefaultNamespace;
        } else {
            Scope parent = top();
            parent.hasChildren = true;
            scope.defaultNamespace = parent.defaultNamespace;
        }
        _scopes.add(scope);

        // prefixes are never declared again with another namespace while in scope, so a prefix found is the one
        String prefix = null;
        boolean declarePrefix = false;
        boolean declareDefault = false;
        if (ns.equals(scope.defaultNamespace) == false) {
            prefix = (ns.length() == 0) ? null : findPrefix(ns);
            if ((prefix == null) && isRoot && (_rootDefaultNamespace.length() > 0) && (ns.length() > 0)) {
                // the root's default namespace is taken, so its own namespace gets a prefix
                prefix = newPrefix("ns");
                declarePrefix = true;
            } else if (prefix == null) {
                scope.defaultNamespace = ns;
                declareDefault = true;
            }
        }
        scope.qualifiedName = (prefix == null) ? name : prefix + ":" + name;
        _text.append("<" + scope.qualifiedName);
        _startTagOpen = true;

        if (isRoot) {
            if ((_rootDefaultNamespace.length() > 0) && (declareDefault == false)) {
                writeRawAttribute("xmlns", _rootDefaultNamespace);
            }
            for (Map.Entry<String, String> alias : _rootNamespaces.entrySet()) {
                writeRawAttribute("xmlns:" + alias.getKey(), alias.getValue());
            }
        }
        if (declareDefault) {
            writeRawAttribute("xmlns", ns);
        }
        if (declarePrefix) {
            declarePrefix(prefix, ns);
        }
    }

    /**
     * Write an attribute on the element that is open
     * 
     * @param name - the local name
     * @param namespaceURI - its namespace (null or "" for none)
     * @param value - the value, it is escaped
     */
    public void writeAttribute(String name, String namespaceURI, String value) {
        if ((namespaceURI == null) || (namespaceURI.length() == 0)) {
            writeRawAttribute(name, value);
        } else {
            writeRawAttribute(prefixFor(namespaceURI) + ":" + name, value);
        }
    }

    /**
     * Write xsi:type naming the type of the open element
     * 
     * @param namespaceURI - the namespace of the type
     * @param typeName - the name of the type
     */
    public void writeAttributeType(String namespaceURI, String typeName) {
        String xsi = prefixFor(XSI_NAMESPACE);
        if ((namespaceURI == null) || namespaceURI.equals(top().defaultNamespace) || (namespaceURI.length() == 0)) {
            writeRawAttribute(xsi + ":type", typeName);
        } else {
            writeRawAttribute(xsi + ":type", prefixFor(namespaceURI) + ":" + typeName);
        }
    }

    /**
     * Write xsi:nil="true" on the open element
     */
    public void writeAttributeNil() {
        writeRawAttribute(prefixFor(XSI_NAMESPACE) + ":nil", "true");
    }

    /**
     * Write the schema text as it is, straight after the open start tag, as the element's first child
     */
    public void WriteInlineSchema(String schema) {
        closeStartTag();
        top().hasChildren = true;
        _text.append(schema);
    }

    /**
     * Write text content, it is escaped, null or "" writes nothing
     */
    public void writeString(String text) {
        if ((text != null) && (text.length() > 0)) {
            closeStartTag();
            top().hasText = true;
            _text.append(escape(text, false));
        }
    }

    /**
     * End the innermost open element
     */
    public void writeEndElement() {
        Scope scope = _scopes.remove(_scopes.size() - 1);
        if (_startTagOpen) {
            _text.append("/>");
            _startTagOpen = false;
        } else {
            if (scope.hasChildren && (scope.hasText == false)) {
                startLine(_scopes.size());
            }
            _text.append("</" + scope.qualifiedName + ">");
        }
    }

    /**
     * Get the XML written so far
     */
    public String toString() {
        return _text.toString();
    }

    private Scope top() {
        return _scopes.get(_scopes.size() - 1);
    }

    private void closeStartTag() {
        if (_startTagOpen) {
            _text.append(">");
            _startTagOpen = false;
        }
    }

    private void startLine(int depth) {
        if (_indented && (_text.length() > 0)) {
            _text.append(_eol);
            for (int i = 0; i < depth; i++) {
                _text.append("  ");
            }
        }
    }

    private void writeRawAttribute(String qualifiedName, String value) {
        _text.append(" " + qualifiedName + "=\"" + escape(value, true) + "\"");
    }

    /**
     * The prefix in scope for a namespace, or null
     */
    private String findPrefix(String namespaceURI) {
        for (int i = _scopes.size() - 1; i >= 0; i--) {
            for (Map.Entry<String, String> decl : _scopes.get(i).prefixes.entrySet()) {
                if (decl.getValue().equals(namespaceURI)) {
                    return decl.getKey();
                }
            }
        }
        return null;
    }

    private boolean isPrefixInScope(String prefix) {
        for (int i = _scopes.size() - 1; i >= 0; i--) {
            if (_scopes.get(i).prefixes.containsKey(prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The prefix in scope for a namespace, declared on the open element when there is none
     */
    private String prefixFor(String namespaceURI) {
        String prefix = findPrefix(namespaceURI);
        if (prefix == null) {
            String preferred = XSI_NAMESPACE.equals(namespaceURI) ? "xsi" : "ns";
            prefix = isPrefixInScope(preferred) ? newPrefix(preferred) : preferred;
            declarePrefix(prefix, namespaceURI);
        }
        return prefix;
    }

    private String newPrefix(String stem) {
        String prefix;
        do {
            prefix = stem + (++_prefixCount);
        } while (isPrefixInScope(prefix));
        return prefix;
    }

    private void declarePrefix(String prefix, String namespaceURI) {
        top().prefixes.put(prefix, namespaceURI);
        writeRawAttribute("xmlns:" + prefix, namespaceURI);
    }

    private static String escape(String text, boolean isAttribute) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '&') {
                sb.append("&amp;");
            } else if (c == '<') {
                sb.append("&lt;");
            } else if (c == '>') {
                sb.append("&gt;");
            } else if (c == '"' && isAttribute) {
                sb.append("&quot;");
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
