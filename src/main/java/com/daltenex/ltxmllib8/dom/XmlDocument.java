package com.daltenex.ltxmllib8.dom;

import com.daltenex.ltxmllib8.XmlObjectBase;
import com.daltenex.ltxmllib8.exceptions.LtException;
import com.daltenex.ltxmllib8.exceptions.LtXmlException;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

/**
 *  Represents an XML document
 */
public interface XmlDocument
{
    /**
     *  Parses the  XML document in the specified reader.
     *  @param reader The reader.
     */
    public void parse (Reader reader) throws LtXmlException, IOException;

    /**
     *  Parses the  XML document in the specified input stream.
     *  @param in The input stream.
     */
    public void parse (InputStream in) throws LtXmlException, IOException;

    /**
     *  Parses the XML document identified by the specified system ID (URI).
     *  @param systemId The system ID.
     */
    public void parse (String systemId) throws LtXmlException, IOException;

    /**
     *  Parses any XmlObjectBase object and its content into an XML document.
     *
     *  @param obj The object to parse.
     *  @param namespace The namespace at the root level
     */
    public void parse (XmlObjectBase obj, String namespace) throws LtException, IOException;

    /**
     *  Gets the document element i.e. the root.
     */
    public XmlElement getDocumentElement ();
}
