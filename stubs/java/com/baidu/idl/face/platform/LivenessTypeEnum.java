// Stand-in for the Baidu face SDK (its licence check always refuses here): the liveness actions.
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum { Eye, Mouth, HeadRight, HeadLeft, HeadUp, HeadDown, HeadLeftOrRight }
