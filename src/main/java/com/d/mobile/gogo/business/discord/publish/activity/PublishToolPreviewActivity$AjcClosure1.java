package com.d.mobile.gogo.business.discord.publish.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PublishToolPreviewActivity$AjcClosure1 extends AroundClosure {
    public PublishToolPreviewActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // state holds the activity and join point in the order b3 packed them; args is ignored.
        PublishToolPreviewActivity.updatePublishButtonStyle((PublishToolPreviewActivity) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
