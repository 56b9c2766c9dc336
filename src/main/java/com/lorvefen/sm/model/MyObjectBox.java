package com.lorvefen.sm.model;

import androidx.activity.l_2;

import q5.BoxStoreBuilder;
import q5.ModelBuilder;

import r5.FlatBufferBuilder;

/**
 * Model definition for the store. The entity ids, property ids and long uids here must agree with
 * QrCodeCreateBean_ and the scan entity's info. Changing either one for an existing property
 * detaches that property from the data already stored.
 */
public class MyObjectBox {

    /**
     * Both entity infos are registered here. Every entity built into the model in getModel needs
     * its info added here as well.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.e.add(QrCodeCreateBean_.__INSTANCE);
      builder.e.add(QrCodeScanBean_.__INSTANCE);

        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Last entity id 2 and the uid on the next line are the same pair given to
        // QrCodeCreateBean, the highest entity id in use. A new entity has to raise this pair to
        // its own id and uid.
        Integer lastEntityId = modelBuilder.c = 2;
        modelBuilder.d = 7340908156278440684L;
        // Last index id 2 and the uid on the next line are the pair given to the text index of
        // QrCodeCreateBean. The code index of QrCodeScanBean uses id 1.
        modelBuilder.e = lastEntityId;
        modelBuilder.f = 6752014230737607891L;
        modelBuilder.g = 0;
        modelBuilder.h = 0;
        buildEntityQrCodeCreateBean(modelBuilder);
        buildEntityQrCodeScanBean(modelBuilder);



        int defaultOffset = modelBuilder.a.e("default");
        int modelOffset = modelBuilder.a(modelBuilder.b);
        modelBuilder.a.k(9);
        modelBuilder.a.b(1, defaultOffset);
        modelBuilder.a.a(0, (int) 2L);
        FlatBufferBuilder fbb = modelBuilder.a;
        boolean forceDefaults = fbb.l;
        fbb.h(8, 0);
        fbb.a.putLong(fbb.b -= 8, (long) 1);
        fbb.j(2);
        modelBuilder.a.b(3, modelOffset);
        Integer lastIdValue = modelBuilder.c;
        if (lastIdValue != null) {
            int offset = l_2.A(modelBuilder.a, lastIdValue.intValue(), modelBuilder.d);
            modelBuilder.a.d(4, offset);
        }
        Integer lastIndexValue = modelBuilder.e;
        if (lastIndexValue != null) {
            int offset = l_2.A(modelBuilder.a, lastIndexValue.intValue(), modelBuilder.f);
            modelBuilder.a.d(5, offset);
        }
        Integer retiredValue = modelBuilder.g;
        if (retiredValue != null) {
            int offset = l_2.A(modelBuilder.a, retiredValue.intValue(), modelBuilder.h);
            modelBuilder.a.d(7, offset);
        }
        int start = modelBuilder.a.f();
        FlatBufferBuilder fbb2 = modelBuilder.a;
        fbb2.h(fbb2.c, 4);
        fbb2.h(4, 0);
        int size = (fbb2.g() - start) + 4;
        fbb2.a.putInt(fbb2.b -= 4, size);
        fbb2.a.position(fbb2.b);
        fbb2.g = true;

        return modelBuilder.a.i();
    }

    private static void buildEntityQrCodeCreateBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.new EntityBuilder("QrCodeCreateBean");
        entity.b();
        entity.d = 2;
        entity.e = 7340908156278440684L;

        entity.b();
        // Last property id 13 and its uid equal those passed for the type property below.
        entity.g = 13;
        entity.h = 8784009892648616009L;
        entity.f = 1;
        ModelBuilder.PropertyBuilder idProperty = entity.d(6, "id");
        idProperty.b(1, 298298494765841081L);
        idProperty.a();
        idProperty.f = 1;
        entity.d(9, "url").b(2, 6503390449925660007L);
        entity.d(9, "tel").b(3, 4657423081587677082L);
        ModelBuilder.PropertyBuilder textProperty = entity.d(9, "text");
        textProperty.b(4, 3313955107288900809L);
        textProperty.a();
        textProperty.f = 2080;
        textProperty.a();
        textProperty.i = 2;
        textProperty.j = 6752014230737607891L;
        entity.d(9, "title").b(5, 4469671939284236697L);
        entity.d(9, "wifiType").b(6, 4813637738047118544L);
        entity.d(9, "wifiName").b(7, 3530792043755676684L);
        entity.d(9, "wifiPassword").b(8, 4514547522510255686L);
        entity.d(9, "phoneName").b(9, 5117466961360997178L);
        entity.d(9, "phoneNumber").b(10, 5976860884822683022L);
        entity.d(9, "email").b(11, 7466079033845594439L);
        entity.d(6, "createTime").b(12, 2157953760716007179L);
        entity.d(5, "type").b(13, 8784009892648616009L);
        entity.c();
    }
private static void buildEntityQrCodeScanBean(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entity = modelBuilder.new EntityBuilder("QrCodeScanBean");
    entity.b();
    entity.d = 1;
    entity.e = 2427182205171980189L;
    entity.b();
    // Last property id 13 and its uid equal those of the type property below, the highest id in
    // this entity.
    entity.g = 13;
    entity.h = 9100307570187808920L;
    entity.f = 1;
    ModelBuilder.PropertyBuilder idProperty = entity.d(6, "id");
    idProperty.b(1, 5467213910417235694L);
    idProperty.a();
    idProperty.f = 1;
    ModelBuilder.PropertyBuilder codeProperty = entity.d(9, "code");
    codeProperty.b(2, 206238395775313648L);
    codeProperty.a();
    codeProperty.f = 2080;
    codeProperty.a();
    codeProperty.i = 1;
    codeProperty.j = 3974214925803369821L;
    entity.d(9, "text").b(4, 4589989007917391947L);
    entity.d(9, "url").b(5, 8504943899898662918L);
    entity.d(9, "tel").b(6, 4087941481478003623L);
    entity.d(9, "wifiType").b(7, 8627824530752222206L);
    entity.d(9, "wifiName").b(8, 1361836432720776801L);
    entity.d(9, "wifiPassword").b(9, 1565464306046847168L);
    entity.d(9, "phoneName").b(10, 970032725128938896L);
    entity.d(9, "phoneNumber").b(11, 3102811142598590196L);
    entity.d(9, "email").b(12, 6820727702130663444L);
    // createTime keeps property id 3 even though it is listed after email. Properties are matched
    // by id and uid, not by their order here.
    entity.d(6, "createTime").b(3, 5080440969821440422L);
    entity.d(5, "type").b(13, 9100307570187808920L);
    entity.c();
}


}
