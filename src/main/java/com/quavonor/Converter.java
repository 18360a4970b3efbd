/*
 * Reads the first XML file's root element name, derives an Avro schema for it from the XSD, saves
 * that schema as an .avsc file, then parses each XML file into one record of a single in-memory
 * Avro container.
 */
package com.quavonor;

import java.io.*;
import java.nio.file.*;
import java.util.List;
import javax.xml.stream.*;
import opwvhk.avro.xml.*;
import org.apache.avro.file.*;
import org.apache.avro.generic.*;

// Turns an XSD into an .avsc file and its XML files into Avro data.
public class Converter {

    private String compression = "snappy";

    public OutputStream generateSchemaAvro(String xsdPath, String xmlPath, String compression, String avscFolderPath) throws Exception {
        // Stays set afterwards, so later calls through the list overload on this instance reuse
        // this codec instead of snappy.
        this.compression = compression;
        return generateSchemaAvro(xsdPath, List.of(xmlPath), avscFolderPath);
    }

    public OutputStream generateSchemaAvro(String xsdPath, List<String> xmlPathList, String avscFolderPath) throws Exception {
        var xsd = new File(xsdPath).toURI().toURL();
        String rootElement;
        try (var in = new FileInputStream(xmlPathList.get(0))) {
            var reader = XMLInputFactory.newInstance().createXMLStreamReader(in);
            // Skips the prolog to the first start tag; only the first file's root name is used for
            // every file in the list.
            reader.nextTag();
            rootElement = reader.getLocalName();
        }
        var schema = new XsdAnalyzer(xsd).schemaOf(rootElement);
        Files.writeString(Path.of(avscFolderPath, schema.getName() + ".avsc"), schema.toString(true));
        var parser = new XmlAsAvroParser(xsd, rootElement, schema, GenericData.get());
        var out = new ByteArrayOutputStream();
        try (var writer = new DataFileWriter<GenericRecord>(new GenericDatumWriter<>(schema))) {
            writer.setCodec(CodecFactory.fromString(compression)).create(schema, out);
            for (String xmlPath : xmlPathList) {
                writer.append(parser.parse(new File(xmlPath).toURI().toURL()));
            }
        }
        // The writer was closed above, which flushes all blocks, so the returned bytes form a
        // complete container.
        return out;
    }
}
