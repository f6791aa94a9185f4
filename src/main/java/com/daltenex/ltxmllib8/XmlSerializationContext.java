package com.daltenex.ltxmllib8;

import java.util.ArrayList;

/**
 * The options that control how objects are written as XML and read back.
 */
public class XmlSerializationContext {
    /**
     * The context used when none is given
     */
    public static XmlSerializationContext Default = new XmlSerializationContext();

    private boolean _ignoreInvalidCollectionCounts = false;
    private boolean _ignoreUnknownAttributes = false;
    private boolean _ignoreUnknownElements = false;
    private boolean _ignoreMissingChoice = false;
    private boolean _stripCDATA = true;
    private SchemaType _schemaType = SchemaType.XSD;
    private String _defaultNamespaceURI = null;
    private String _inLineSchema = null;
    private XmlAdditionalAttributes _additionalRootAttributes = null;
    private ArrayList<String> _processingInstructions = new ArrayList<String>();
    private XmlNamespaceAliases _namespaceAliases = new XmlNamespaceAliases();

    /**
     * A context with the default options
     */
    public XmlSerializationContext() {
    }

    /**
     * When true a collection may hold fewer or more items than its bounds allow
     */
    public boolean getIgnoreInvalidCollectionCounts() {
        return _ignoreInvalidCollectionCounts;
    }

    /**
     * When true a collection may hold fewer or more items than its bounds allow
     */
    public void setIgnoreInvalidCollectionCounts(boolean value) {
        _ignoreInvalidCollectionCounts = value;
    }

    /**
     * When true attributes a class does not know are skipped
     */
    public boolean getIgnoreUnknownAttributes() {
        return _ignoreUnknownAttributes;
    }

    /**
     * When true attributes a class does not know are skipped
     */
    public void setIgnoreUnknownAttributes(boolean value) {
        _ignoreUnknownAttributes = value;
    }

    /**
     * When true elements a class does not know are skipped
     */
    public boolean getIgnoreUnknownElements() {
        return _ignoreUnknownElements;
    }

    /**
     * When true elements a class does not know are skipped
     */
    public void setIgnoreUnknownElements(boolean value) {
        _ignoreUnknownElements = value;
    }

    /**
     * When true a choice with nothing in it is not an error
     */
    public boolean getIgnoreMissingChoice() {
        return _ignoreMissingChoice;
    }

    /**
     * When true a choice with nothing in it is not an error
     */
    public void setIgnoreMissingChoice(boolean value) {
        _ignoreMissingChoice = value;
    }

    /**
     * When true the text of a CDATA section is read without its CDATA markup
     */
    public boolean getStripCDATA() {
        return _stripCDATA;
    }

    /**
     * When true the text of a CDATA section is read without its CDATA markup
     */
    public void setStripCDATA(boolean value) {
        _stripCDATA = value;
    }

    /**
     * The kind of schema the XML is described by (XSD by default)
     */
    public SchemaType getSchemaType() {
        return _schemaType;
    }

    /**
     * The kind of schema the XML is described by (XSD by default)
     */
    public void setSchemaType(SchemaType value) {
        _schemaType = value;
    }

    /**
     * The default namespace declared on the root, null or "" for none
     */
    public String getDefaultNamespaceURI() {
        return _defaultNamespaceURI;
    }

    /**
     * The default namespace declared on the root, null or "" for none
     */
    public void setDefaultNamespaceURI(String value) {
        _defaultNamespaceURI = value;
    }

    /**
     * Schema text written as the first child of the root, or null for none
     */
    public String getInLineSchema() {
        return _inLineSchema;
    }

    /**
     * Schema text written as the first child of the root, or null for none
     */
    public void setInLineSchema(String value) {
        _inLineSchema = value;
    }

    /**
     * Attributes added to the root element, or null for none
     */
    public XmlAdditionalAttributes getAdditionalRootAttributes() {
        return _additionalRootAttributes;
    }

    /**
     * Attributes added to the root element, or null for none
     */
    public void setAdditionalRootAttributes(XmlAdditionalAttributes value) {
        _additionalRootAttributes = value;
    }

    /**
     * The processing instructions written before the root, add to it to write more (e.g. "xml-stylesheet href='a.xsl'")
     */
    public ArrayList<String> getProcessingInstructions() {
        return _processingInstructions;
    }

    /**
     * The namespace aliases declared on the root, add to it to declare more
     */
    public XmlNamespaceAliases getNamespaceAliases() {
        return _namespaceAliases;
    }
}
