/*
 * Describes the database schema to ObjectBox and returns a store builder for it. builder() passes
 * the serialized model from getModel() to BoxStoreBuilder and registers the EntityInfo of both
 * entities. getModel() records the highest entity and index ids, then calls one helper per entity
 * to declare its properties. Each entity, property and index gets a small id paired with a fixed
 * long uid, and these pairs identify each element in the stored schema.
 */
package com.lorvefen.sm.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        // Registers the two entities that getModel declares; each __INSTANCE supplies the property
        // list and cursor factory used at runtime.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(QrCodeCreateBean_.__INSTANCE);
      builder.entity(QrCodeScanBean_.__INSTANCE);

        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // These record the highest entity id (2, QrCodeCreateBean) and the highest index id (2,
        // the text index). There are no relations, so that pair is 0 and 0L.
        modelBuilder.lastEntityId(2, 7340908156278440684L);
        modelBuilder.lastIndexId(2, 6752014230737607891L);
        modelBuilder.lastRelationId(0, 0L);
        buildEntityQrCodeCreateBean(modelBuilder);
        buildEntityQrCodeScanBean(modelBuilder);

        return modelBuilder.build();
    }

    private static void buildEntityQrCodeCreateBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("QrCodeCreateBean");
        entity.id(2, 7340908156278440684L);

        // Repeats the id and uid of type, property 13, which is the highest property id in this
        // entity.
        entity.lastPropertyId(13, 8784009892648616009L);
        entity.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        ModelBuilder.PropertyBuilder idProperty = entity.property("id", PropertyType.Long);
        idProperty.id(1, 298298494765841081L);
        idProperty.flags(PropertyFlags.ID);
        entity.property("url", PropertyType.String).id(2, 6503390449925660007L);
        entity.property("tel", PropertyType.String).id(3, 4657423081587677082L);
        ModelBuilder.PropertyBuilder textProperty = entity.property("text", PropertyType.String);
        textProperty.id(4, 3313955107288900809L);
        // text is unique with a hash index, so two QrCodeCreateBean rows cannot hold the same text
        // value.
        textProperty.flags(PropertyFlags.UNIQUE | PropertyFlags.INDEX_HASH);
        textProperty.indexId(2, 6752014230737607891L);
        entity.property("title", PropertyType.String).id(5, 4469671939284236697L);
        entity.property("wifiType", PropertyType.String).id(6, 4813637738047118544L);
        entity.property("wifiName", PropertyType.String).id(7, 3530792043755676684L);
        entity.property("wifiPassword", PropertyType.String).id(8, 4514547522510255686L);
        entity.property("phoneName", PropertyType.String).id(9, 5117466961360997178L);
        entity.property("phoneNumber", PropertyType.String).id(10, 5976860884822683022L);
        entity.property("email", PropertyType.String).id(11, 7466079033845594439L);
        entity.property("createTime", PropertyType.Long).id(12, 2157953760716007179L);
        entity.property("type", PropertyType.Int).id(13, 8784009892648616009L);
        entity.entityDone();
    }
private static void buildEntityQrCodeScanBean(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entity = modelBuilder.entity("QrCodeScanBean");
    entity.id(1, 2427182205171980189L);
    // Property ids here do not follow field order: createTime has id 3 and text starts at 4, while
    // type still carries the highest id, 13.
    entity.lastPropertyId(13, 9100307570187808920L);
    entity.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
    ModelBuilder.PropertyBuilder idProperty = entity.property("id", PropertyType.Long);
    idProperty.id(1, 5467213910417235694L);
    idProperty.flags(PropertyFlags.ID);
    ModelBuilder.PropertyBuilder codeProperty = entity.property("code", PropertyType.String);
    codeProperty.id(2, 206238395775313648L);
    // code is unique with a hash index. Its index id 1 is below the last index id 2 recorded in
    // getModel.
    codeProperty.flags(PropertyFlags.UNIQUE | PropertyFlags.INDEX_HASH);
    codeProperty.indexId(1, 3974214925803369821L);
    entity.property("text", PropertyType.String).id(4, 4589989007917391947L);
    entity.property("url", PropertyType.String).id(5, 8504943899898662918L);
    entity.property("tel", PropertyType.String).id(6, 4087941481478003623L);
    entity.property("wifiType", PropertyType.String).id(7, 8627824530752222206L);
    entity.property("wifiName", PropertyType.String).id(8, 1361836432720776801L);
    entity.property("wifiPassword", PropertyType.String).id(9, 1565464306046847168L);
    entity.property("phoneName", PropertyType.String).id(10, 970032725128938896L);
    entity.property("phoneNumber", PropertyType.String).id(11, 3102811142598590196L);
    entity.property("email", PropertyType.String).id(12, 6820727702130663444L);
    entity.property("createTime", PropertyType.Long).id(3, 5080440969821440422L);
    entity.property("type", PropertyType.Int).id(13, 9100307570187808920L);
    entity.entityDone();
}


}
