package com.quavonor;

import java.io.OutputStream;
import java.util.List;

/**
 * Every method builds a fresh Converter per call, so no converter state carries over from one
 * conversion to the next.
 */
public class AvroSchemaGenerator {

    // Empty constructor of the AvroSchemaGenerator class
    public AvroSchemaGenerator(){

    }

    /**
     * The method is responsible for the conversion of an XSD file to an AVRO file
     * @param xsdPath contains the xsd path
     * @param xmlPath contains the xml path
     * @param avscFolderPath contains the avsc folder path
     * @return OutputStream Avro data.
     * @throws Exception
     */
    public OutputStream  generateSchemaAvro(String xsdPath, String xmlPath, String avscFolderPath) throws Exception {
        Converter converter=new Converter();
        // This overload fixes the compression to "snappy" and otherwise forwards the same
        // arguments as the four-argument version.
        return converter.generateSchemaAvro(xsdPath,xmlPath,"snappy",avscFolderPath);
    }
    /**
     * The method is responsible for the conversion of an XSD file to an AVRO file
     * @param xsdPath contains the xsd path
     * @param xmlPath contains the xml path
     * @param compression contains the type of compression
     * @param avscFolderPath contains the avsc folder path
     * @return OutputStream Avro data.
     * @throws Exception
     */
    public OutputStream generateSchemaAvro(String xsdPath, String xmlPath, String compression, String avscFolderPath) throws Exception {
        Converter converter=new Converter();
        return converter.generateSchemaAvro(xsdPath,xmlPath,compression,avscFolderPath);
    }

    /**
     * The method is responsible for the conversion of an XSD file to an AVRO file
     * @param xsdPath contains the xsd path
     * @param xmlPathList contains the xml list path
     * @param avscFolderPath contains the avsc folder path
     * @return OutputStream Avro data.
     * @throws Exception
     */
    public OutputStream generateSchemaAvro(String xsdPath, List<String> xmlPathList, String avscFolderPath) throws Exception {
        Converter converter=new Converter();
        // The list overload passes no compression name, so the codec for multi-file conversion is
        // not chosen here.
        return converter.generateSchemaAvro(xsdPath,xmlPathList,avscFolderPath);
    }

}
