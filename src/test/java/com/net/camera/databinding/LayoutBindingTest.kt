package com.net.camera.databinding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import com.zalrotia.artcamera.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Modifier

/**
 * Every layout of the app that has a binding class inflates into that class: the root carries the
 * tag the mapper checks, and each view the binding declares is found with the type it declares.
 * The binding is made by the app's mapper (com.net.camera.DataBinderMapperImpl) once that is in
 * the build, else by the binding's own constructor, as the mapper would call it.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {

    private val mapper: DataBinderMapper? = runCatching {
        Class.forName("com.net.camera.DataBinderMapperImpl").getDeclaredConstructor().newInstance() as DataBinderMapper
    }.getOrNull()

    private fun implOf(layout: String): Class<*>? = runCatching {
        val name = layout.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) }
        Class.forName("com.net.camera.databinding.${name}BindingImpl")
    }.getOrNull()

    private fun includesOthers(impl: Class<*>) = impl.declaredFields.any {
        it.type.name.endsWith("\$IncludedLayouts") && Modifier.isStatic(it.modifiers) &&
            it.apply { isAccessible = true }.get(null) != null
    }

    /**
     * Views that can't be made on this JVM: a SmartRefreshLayout (refresh-layout-kernel 2.0.6 is built on the
     * support library) and a PAGView (libpag loads its native library when constructed), also inside a CommonImageView.
     */
    private val cannotMakeHere = setOf(
        "com.scwang.smart.refresh.layout.SmartRefreshLayout", "org.libpag.PAGView", "com.net.camera.view.CommonImageView"
    )

    private fun hasViewThatCannotBeMade(impl: Class<*>) = try {
        generateSequence(impl) { it.superclass }.flatMap { it.declaredFields.asSequence() }.any { it.type.name in cannotMakeHere }
    } catch (e: NoClassDefFoundError) {
        e.message.orEmpty().startsWith("android/support/") // SmartRefreshLayout's support-library parent
    }

    private fun check(name: String, layoutId: Int, impl: Class<*>, inflater: LayoutInflater, parent: ViewGroup) {
        val root = inflater.inflate(layoutId, parent, false)
        assertEquals(name, "layout/${name}_0", root.tag)
        val binding = mapper?.getDataBinder(null, root, layoutId)
            ?: impl.getConstructor(DataBindingComponent::class.java, View::class.java)
                .newInstance(null, root) as ViewDataBinding
        assertEquals(name, impl, binding.javaClass)
        assertTrue(name, binding.root === root)
        var type: Class<*>? = impl
        while (type != null && type != ViewDataBinding::class.java) {
            for (f in type.declaredFields) {
                if (Modifier.isStatic(f.modifiers) || !Modifier.isFinal(f.modifiers)) continue
                if (!View::class.java.isAssignableFrom(f.type) && !ViewDataBinding::class.java.isAssignableFrom(f.type)) continue
                f.isAccessible = true
                assertNotNull("$name.${f.name}", f.get(binding))
            }
            type = type.superclass
        }
        binding.executePendingBindings()
    }

    @Test
    fun everyLayoutInflatesIntoItsBinding() {
        val context: Context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val parent = FrameLayout(context)
        var checked = 0
        val failures = mutableListOf<String>()
        for (field in R.layout::class.java.fields) {
            val impl = implOf(field.name) ?: continue
            // An included layout is bound through DataBindingUtil, which needs the app's mapper.
            if (mapper == null && includesOthers(impl)) continue
            if (hasViewThatCannotBeMade(impl)) continue
            try {
                check(field.name, field.getInt(null), impl, inflater, parent)
                checked++
            } catch (e: Throwable) {
                failures += "${field.name}: $e"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
        assertTrue("only $checked layouts have a binding in the build", checked >= 60)
    }

    /**
     * DataBindingUtil goes through the root mapper: an app layout comes out as the app's binding, and a layout of
     * the xtheme module as that module's, found through the mappers the app's mapper lists as its dependencies.
     */
    @Test
    fun dataBindingUtilInflatesThroughTheRootMapper() {
        val context: Context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val parent = FrameLayout(context)
        val app = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.activity_about_us, parent, false)
        assertEquals(ActivityAboutUsBindingImpl::class.java, app.javaClass)
        val theme = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.xtheme_empty_view, parent, false)
        assertEquals(com.zalrotia.xtheme.databinding.XthemeEmptyViewBindingImpl::class.java, theme.javaClass)
    }
}
